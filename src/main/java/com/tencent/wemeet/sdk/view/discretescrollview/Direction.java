package com.tencent.wemeet.sdk.view.discretescrollview;

/** The way items move along the gallery's axis: START towards the first item, END towards the last. */
enum Direction {
    START {
        @Override
        int applyTo(int delta) {
            return -delta;
        }
    },
    END {
        @Override
        int applyTo(int delta) {
            return delta;
        }
    };

    abstract int applyTo(int delta);
}
