// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.init;

public enum PGUpgradeTypes {
    WAYPOINTS;

    public String getUpgradeTag() { return name().toLowerCase(); }
}
