/*
 * Checks a config by passing each of its seven settings, in a fixed order, to its own ConfigChecks
 * method; if one check throws, the later checks do not run.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ConfigValidator {
  public static void validate(@NonNull ValidatedConfig config) {
    ConfigChecks.checkFirstSetting(config.firstSetting);
    ConfigChecks.checkSecondSetting(config.secondSetting);
    ConfigChecks.checkThirdSetting(config.thirdSetting);
    ConfigChecks.checkFourthSetting(config.fourthSetting);
    ConfigChecks.checkFifthSetting(config.fifthSetting);
    ConfigChecks.checkSixthSetting(config.sixthSetting);
    ConfigChecks.checkSeventhSetting(config.seventhSetting);
  }
}
