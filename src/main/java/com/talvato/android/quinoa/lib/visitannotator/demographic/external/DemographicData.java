package com.talvato.android.quinoa.lib.visitannotator.demographic.external;

import com.google.gson.annotations.SerializedName;

/**
 * What a host app knows about its user and passes with Sense360.passDemographicData. Every field
 * is optional.
 */
public class DemographicData {

    @SerializedName("gender")
    private String gender;

    @SerializedName("age")
    private Integer age;

    @SerializedName("birth_year")
    private Integer birthYear;

    @SerializedName("marital_status")
    private String maritalStatus;

    @SerializedName("income")
    private String income;

    @SerializedName("ethnicity")
    private String ethnicity;

    public DemographicData() {
    }

    public DemographicData(String gender, Integer age, Integer birthYear, String maritalStatus,
                           String income, String ethnicity) {
        this.gender = gender;
        this.age = age;
        this.birthYear = birthYear;
        this.maritalStatus = maritalStatus;
        this.income = income;
        this.ethnicity = ethnicity;
    }

    public String getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getBirthYear() {
        return birthYear;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getIncome() {
        return income;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DemographicData that = (DemographicData) o;
        return java.util.Objects.equals(gender, that.gender) && java.util.Objects.equals(age, that.age)
                && java.util.Objects.equals(birthYear, that.birthYear)
                && java.util.Objects.equals(maritalStatus, that.maritalStatus)
                && java.util.Objects.equals(income, that.income)
                && java.util.Objects.equals(ethnicity, that.ethnicity);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(gender, age, birthYear, maritalStatus, income, ethnicity);
    }
}
