/*
 * Holds one integer award, sbAward, which defaults to 0 until assigned.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

public class SwagoClaimResponse{
    public int sbAward;

    public int getSbAward() {
        return sbAward;
    }
}
