/*
 * Receives engine builders decoded from channels, either singly or as a list.
 */
package unnamed;

import java.util.List;

interface EngineSink {
    boolean addEngines(List<SearchEngineBuilder> engines);

    boolean addEngine(SearchEngineBuilder engine);
}
