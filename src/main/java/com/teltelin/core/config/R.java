package com.teltelin.core.config;

public final class R {
    public static final class xml {
        private xml() {}

        public static int remote_config_defaults = 2132213767;
    }
}
