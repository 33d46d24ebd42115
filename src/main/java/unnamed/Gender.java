/*
 * Three fixed values, whose ordinals run MALE 0, FEMALE 1, OTHER 2.
 */
package unnamed;

public enum Gender {
    MALE,
    FEMALE,
    OTHER
}
