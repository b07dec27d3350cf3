// Stand-in for the ad library's outside message base type: an event message.
package e0;

public abstract class K_2 {
}
