/*
 * A mutable phone number built through chained setters, each of which returns this. countryCode
 * defaults to 1 and number starts as null. equals and hashCode combine both fields, so an instance
 * used as a map key must not be changed afterwards.
 */
package com.microblink.internal.phone;

public final class PhoneNumber {

    private int countryCode = 1;

    private String number;

    public int countryCode() {
        return countryCode;
    }

    public PhoneNumber number(String phone) {
        number = phone;
        return this;
    }

    public PhoneNumber countryCode(int code) {
        countryCode = code;
        return this;
    }

    public String number() {
        return number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || PhoneNumber.class != o.getClass()) return false;

        PhoneNumber that = (PhoneNumber) o;
        if (countryCode != that.countryCode) return false;

        return number != null ? number.equals(that.number) : that.number == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash: a countryCode of 1 with a null number gives 31.
        int result = countryCode;
        result = 31 * result + (number != null ? number.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhoneNumber{" +
                "countryCode=" + countryCode +
                ", number='" + number + '\'' +
                '}';
    }
}
