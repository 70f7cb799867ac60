/*
 * Contract for turning a Scope into an EnemyData; implementations decide how the lookup works.
 */
package app.net.api;

import auth.EnemyData;
import auth.Scope;

public interface ItemResolver {
    public EnemyData resolve(Scope scope);
}
