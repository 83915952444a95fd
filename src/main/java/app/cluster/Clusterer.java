/*
 * Contract for adding ClusterItems and then reading back PointClusters for a given zoom.
 */
package app.cluster;

import java.util.Collection;
import java.util.Set;

import app.clustering.ClusterItem;
import app.clustering.PointCluster;

public interface Clusterer {

    void addItems(Collection<? extends ClusterItem> items);

    Set<? extends PointCluster> getClusters(double zoom);
}
