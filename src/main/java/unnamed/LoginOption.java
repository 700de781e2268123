/*
 * Three login option constants, with ordinals 0 to 2 in the order declared.
 */
package unnamed;

public enum LoginOption {
    AWEME_LOGIN_OPT,
    AWEME_LITE_LOGIN_OPT,
    AWEME_HOTSOON_LOGIN_OPT;

    LoginOption() {}
}
