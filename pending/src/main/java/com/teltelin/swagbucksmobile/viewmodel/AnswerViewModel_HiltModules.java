package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.Bo1;
import unnamed.C81;
import unnamed.K14;
import unnamed.Kw;
import unnamed.L14;
import unnamed.aI2;
import unnamed.bp2;
import unnamed.iA1;
import unnamed.o12;
import unnamed.r6;
import unnamed.sl1;

@bp2(
        topLevelClass = AnswerViewModel.class
)
public final class AnswerViewModel_HiltModules {
    private AnswerViewModel_HiltModules() {
    }

    @sl1(L14.class)
    @o12
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Bo1
        @iA1(AnswerViewModel.class)
        @C81
        @Kw
        public abstract K14 binds(AnswerViewModel viewModel);
    }

    @sl1(r6.class)
    @o12
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Registers the AnswerViewModel class as a key; the value is always true and only its
         * presence matters.
         */
        @Bo1
        @iA1(AnswerViewModel.class)
        @C81.a
        @aI2
        public static boolean provide() {
            return true;
        }
    }
}
