package com.talvato.android.quinoa.lib;

public final class R {
    public static final class drawable {
        private drawable() {
        }

        public static int ic_survey_default = 2131231679;
    }
}
