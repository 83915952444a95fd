package app.cluster;

import java.util.Collection;
import java.util.Set;

/**
 * Groups added items and returns the clusters for a given zoom.
 */
public interface Clusterer {

    void addItems(Collection items);

    Set getClusters(double zoom);
}
