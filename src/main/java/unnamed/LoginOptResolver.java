package unnamed;

import java.lang.ref.Reference;

/**
 * The login option Douyin asked for (201 Lite, 202 Hotsoon) and what the availability check reads.
 */
public final class LoginOptResolver {
    public static volatile LoginOption loginOpt;
    public Reference activityRef;
    public Reference stateRef;

    public LoginOptResolver(Reference activityRef, Reference stateRef) {
        this.activityRef = activityRef;
        this.stateRef = stateRef;
    }
}
