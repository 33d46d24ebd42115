package io.norrovia.offerwall;

public final class R {
    public static final class drawable {
        private drawable() {
        }

        public static int mc_bg_badge_progress = 2131231523;
        public static int mc_bg_badge_promo = 2131231524;
        public static int mc_bg_thumbnail = 2131231525;
    }

    public static final class id {
        private id() {
        }

        public static int close_button = 2131362097;
        public static int mc_iv_currency = 2131362588;
        public static int mc_iv_thumbnail = 2131362589;
        public static int mc_tv_badge_progress = 2131362590;
        public static int mc_tv_badge_promo = 2131362591;
        public static int mc_tv_name = 2131362592;
        public static int mc_tv_reward = 2131362593;
        public static int progressBar = 2131362769;
        public static int toolbar = 2131363104;
        public static int web_view = 2131363260;
    }

    public static final class layout {
        private layout() {
        }

        public static int mc_item_campaign = 2131558617;
        public static int offerwall = 2131558667;
    }
}
