package org.cocos2dx.lib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int done=0x7f0b0017;
        public static final int go=0x7f0b0018;
        public static final int next=0x7f0b0019;
        public static final int search=0x7f0b001a;
        public static final int send=0x7f0b001b;
        private string() {
        }
    }
}
