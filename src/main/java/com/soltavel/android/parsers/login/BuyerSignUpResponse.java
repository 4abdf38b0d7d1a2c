package com.soltavel.android.parsers.login;

import com.soltavel.android.parsers.BaseParser;

/**
 * Reply of post-user (sign-up and profile update): status and message.
 */
public class BuyerSignUpResponse extends BaseParser {
}
