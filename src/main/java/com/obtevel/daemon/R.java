package com.obtevel.daemon;

@SuppressWarnings("all")
public final class R {
    /**
     * String definitions for use in other Android components
     */
    public final static class string {
        public final static int confirm = 2131951892;
        public final static int app_name = 2131951728;
        public final static int restart_title = 2131952833;
        public final static int restart_message = 2131952832;

        private string() {
        }
    }

    private R() {
    }
}
