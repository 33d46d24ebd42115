package com.microblink.internal.services.lookup;

import androidx.annotation.NonNull;

import com.microblink.internal.services.google.GoogleStoreServiceImpl;
import com.microblink.internal.services.yelp.YelpStoreLookupServiceImpl;

/**
 * Makes the store lookup service of a source: {@link #GOOGLE} (places search), {@link #YELP}
 * (business phone search) or {@link #STORES} (the retailers' own store list). The class names the
 * kind of service the caller expects back.
 */
public final class StoreLookUpServiceFactory {

    public static final int GOOGLE = 0;
    public static final int YELP = 1;
    public static final int STORES = 2;

    private StoreLookUpServiceFactory() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> StoreLookUpService<T> create(int type, @NonNull Class<?> kind) {
        final StoreLookUpService<?> service;
        switch (type) {
            case GOOGLE:
                service = new GoogleStoreServiceImpl();
                break;
            case YELP:
                service = new YelpStoreLookupServiceImpl();
                break;
            case STORES:
                service = new StoreLookUpServiceImpl();
                break;
            default:
                throw new IllegalArgumentException("Unknown store lookup service " + type);
        }
        if (!kind.isInstance(service)) {
            throw new IllegalArgumentException(kind.getName() + " is not the service of source " + type);
        }
        return (StoreLookUpService<T>) service;
    }
}
