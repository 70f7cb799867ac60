/*
 * Checked exception that adds nothing beyond Exception's default constructor.
 */
package auth;

public class ChallengeException
extends Exception {
}
