/*
 * A BaseCodec built on a new DefaultStrategy, optionally passing the enabled flag through.
 */
package unnamed;

public class DefaultMapper extends BaseCodec {
    public DefaultMapper() {
        super(new DefaultStrategy());
    }

    public DefaultMapper(boolean enabled) {
        super(new DefaultStrategy(), enabled);
    }
}
