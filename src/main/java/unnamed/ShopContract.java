package unnamed;

/** A page of the older shop's store pager, named by the tag its adapters compare against. */
public interface ShopContract {
    String getSelfTag();
}
