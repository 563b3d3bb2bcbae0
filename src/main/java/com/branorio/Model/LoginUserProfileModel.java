package com.branorio.Model;

import java.io.Serializable;

/**
 * The user_profile part of a login answer. The signed-in user's details are read into the
 * session instead, so no member of this model is read.
 */
public class LoginUserProfileModel implements Serializable {
}
