package one.tranic.letsexpand.libs.tlib.base.updater.schemas.modrinth;

/**
 * Modrinth's loader names, as its API takes them.
 */
public enum Loaders {
    PAPER("paper");

    private final String name;

    Loaders(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
