package com.teltelin.swagbucksmobile.model.repository.model.response;

/** The request of apm-61 (the shop click of a store): the store's id and the page it is opened from. */
public class GetButtonMerchantInfoRequest {
    private String id;
    private String page;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
