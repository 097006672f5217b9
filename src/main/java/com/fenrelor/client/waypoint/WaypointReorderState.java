package com.fenrelor.client.waypoint;

/**
 * Shared counter of waypoint deletes that belong to a reorder burst, so
 * that code handling a delete can tell whether it should be suppressed.
 */
public class WaypointReorderState {
    private static int remainingDeletesToSuppress;

    /** Announce that the next {@code count} deletes sent are part of a reorder burst, not a real delete. */
    public static void expectDeletes(int count) {
        // Adds to any count still pending, so overlapping bursts each keep their own share.
        remainingDeletesToSuppress += count;
    }

    /**
     * Returns true (and consumes one slot of the announced burst) if a
     * delete arriving right now is part of that burst.
     */
    public static boolean consumeSuppression() {
        // The count never goes below zero. Once it is used up, every delete passes through
        // unsuppressed.
        if (remainingDeletesToSuppress > 0) {
            remainingDeletesToSuppress--;
            return true;
        }
        return false;
    }
}
