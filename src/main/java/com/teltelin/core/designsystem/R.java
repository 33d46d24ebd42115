package com.teltelin.core.designsystem;

public final class R {
    public static final class drawable {
        private drawable() {
        }

        public static int ic_dismiss = 2131231330;
    }

    public static final class font {
        private font() {
        }

        public static int app_font_bold = 2131296256;
        public static int app_font_extrabold = 2131296257;
        public static int app_font_regular = 2131296258;
        public static int app_font_semibold = 2131296259;
        public static int gabarito_bold = 2131296262;
        public static int gabarito_medium = 2131296264;
        public static int gabarito_regular = 2131296265;
        public static int gabarito_semibold = 2131296266;
        public static int lato_black = 2131296267;
        public static int lato_bold = 2131296268;
        public static int lato_regular = 2131296270;
        public static int opensans_bold = 2131296271;
        public static int opensans_extrabold = 2131296272;
        public static int opensans_regular = 2131296273;
        public static int opensans_semibold = 2131296274;
        public static int roboto_light = 2131296276;
        public static int roboto_medium = 2131296277;
        public static int roboto_thin = 2131296279;
    }
}
