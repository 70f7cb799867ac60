/*
 * Empty marker interface that declares no methods and serves only as a type.
 */
package auth;

public interface EnemyData {
}
