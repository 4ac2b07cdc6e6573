/*
 * Holds the permission record for one origin: an EnumMap from PermissionType to PermissionStatus,
 * looked up by type with a fallback for unset types. read and write give it a versioned stream
 * format, which SaveTask embeds in permissions.bin and PersistentPermissionStore.load reads back.
 */
package unnamed;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.EnumMap;
import java.util.Map;

public final class PermissionMap
{
    EnumMap<PermissionType, PermissionStatus> statuses;

    public PermissionMap()
    {
        this.statuses = new EnumMap<>(PermissionType.class);
    }

    public PermissionMap(PermissionMap other)
    {
        // EnumMap's copy constructor gives an independent map, so later changes to this copy do
        // not reach other.
        this.statuses = new EnumMap<>(other.statuses);
    }

    private PermissionMap(EnumMap<PermissionType, PermissionStatus> statuses)
    {
        this.statuses = statuses;
    }

    public final PermissionStatus getStatus(PermissionType type, PermissionStatus fallback)
    {
        PermissionStatus status = this.statuses.get(type);
        // An absent type yields the fallback; a stored value always wins.
        return status != null ? status : fallback;
    }

    public final void setStatus(PermissionType type, PermissionStatus status)
    {
        this.statuses.put(type, status);
    }

    /**
     * Expects the layout that write produces: version 1, an entry count, then that many pairs of
     * type name and status name. Any other version throws RuntimeException.
     */
    static PermissionMap read(ObjectInputStream input) throws IOException, ClassNotFoundException
    {
        int version = input.readInt();
        if (version != 1)
        {
            throw new RuntimeException("Unknown version");
        }

        EnumMap<PermissionType, PermissionStatus> map = new EnumMap<>(PermissionType.class);
        int permissions = input.readInt();
        for (int permissionIdx = 0; permissionIdx < permissions; permissionIdx++)
        {
            String permissionName = (String) input.readObject();
            String statusName = (String) input.readObject();
            // Both names are read before parsing, so a skipped entry still leaves the stream at
            // the start of the next pair.
            try
            {
                PermissionType type = PermissionType.valueOf(permissionName);
                PermissionStatus status = PermissionStatus.valueOf(statusName);
                map.put(type, status);
            }
            catch (IllegalArgumentException ignore)
            {
                // Entries with names that are no longer known are skipped.
            }
        }

        return new PermissionMap(map);
    }

    final void write(ObjectOutputStream output) throws IOException
    {
        output.writeInt(1);
        output.writeInt(statuses.size());
        for (Map.Entry<PermissionType, PermissionStatus> entry : statuses.entrySet())
        {
            // Enums are stored by name rather than ordinal, so reordering either enum does not
            // change what read restores.
            output.writeObject(entry.getKey().name());
            output.writeObject(entry.getValue().name());
        }
    }
}
