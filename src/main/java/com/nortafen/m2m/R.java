package com.nortafen.m2m;

public final class R {

    private R() {

    }

    public static final class anim {
        private anim() {
        }

        public static int slide_down = 2130772026;
        public static int slide_up = 2130772027;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int close_8 = 2131231168;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_blank = 2131558530;
        public static int fragment_blank2 = 2131558531;
    }

    public static final class raw {
        private raw() {
        }

        public static int two = 2131951626;
    }

    public static final class string {

        private string() {
        }


        public static int app_name = 2132017279;
        public static int hello_blank_fragment = 2132017637;
        public static int m2m_geofence_not_available = 2132017757;
        public static int m2m_geofence_too_many_geofences = 2132017758;
        public static int m2m_geofence_too_many_pending_intents = 2132017759;
        public static int m2m_geofence_transition_dwelled = 2132017760;
        public static int m2m_geofence_transition_entered = 2132017761;
        public static int m2m_geofence_transition_exited = 2132017762;
        public static int m2m_geofence_transition_invalid_type = 2132017763;
        public static int m2m_not_connected = 2132017764;
        public static int m2m_unknown_geofence_error
                = 2132017765;
        public static int m2m_unknown_geofence_transition
                = 2132017766;
    }

    public static final class style {

        private style() {

        }

        public static int M2M_AppBaseTheme = 2132083197;
        public static int M2M_AppTheme = 2132083198;
        public static int M2M_Theme_Transparent = 2132083199;
    }

}
