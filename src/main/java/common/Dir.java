/*
 * Ship orientation: X lays cells along increasing x, Y along increasing y.
 */
package common;

public enum Dir {
	X,
	Y;
}
