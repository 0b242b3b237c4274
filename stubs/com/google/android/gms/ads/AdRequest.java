// Stand-in for the ad service's request: it is sent nowhere, so the builder keeps nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int GENDER_MALE = 1;

    public static class Builder {
        public Builder setGender(int gender) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
