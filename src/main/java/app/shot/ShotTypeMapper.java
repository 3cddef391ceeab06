package app.shot;

/**
 * Maps an editor tool type (1-based) to the case label of the tool switch (0-based).
 */
public final class ShotTypeMapper {

    private ShotTypeMapper() {
    }

    public static int map(int type) {
        return type - 1;
    }
}
