package com.teltelin.swagbucksmobile.view.home.watch.ads;

public class AdUtils {
    //get race code named from given text
    public static int getRaceCodeFromText(String raceText) {//Blank space will be mapped to Other as well
        // Unrecognised text defaults to 4, the same code as Other. A null argument throws.
        int raceCode = 4;

        if (raceText.equals("African American")) {
            raceCode = 0;
        } else if (raceText.equals("Asian")) {
            raceCode = 1;
        } else if (raceText.equals("Hispanic")) {
            raceCode = 2;
        } else if (raceText.equals("White")) {
            raceCode = 3;
        } else if (raceText.equals("Other")) {
            raceCode = 4;
        }
        return raceCode;
    }

    //get marital status from given code
    public static String getMaritalStatus(String status) {

        // Only "1" means married. Every other value, including an empty one, gives single. A null
        // argument throws.
        String maritalStatus = "single";

        if (status.equals("1")) {//married
            maritalStatus = "married";
        }

        return maritalStatus;
    }
}
