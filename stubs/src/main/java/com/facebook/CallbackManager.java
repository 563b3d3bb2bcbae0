/* Stand-in for the Facebook SDK: the callback manager an activity forwards its results to. The stand-in LoginManager starts no activity for result (it answers on the main looper), so no result is ever its own. */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
