// Stand-in for Ogury's Presage ad SDK (io.presage, not served by any registry). There is no ad
// network here: a loaded opt-in video gets no fill, so its callback hears onAdNotAvailable (on the
// main thread), and show() has nothing to show.
package io.presage.common.network.models;

public class RewardItem {
}
