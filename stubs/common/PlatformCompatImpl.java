// Stand-in for the ad library's outside platform helper: the base type of the platform compat
// chain, which the offerwall view casts the instance to.
package common;

public class PlatformCompatImpl {
}
