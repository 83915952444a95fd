/*
 * Wraps a byte array, passed through Checks.checkNotNull, as a Resource: get returns the stored
 * array, size returns its length, and recycle does nothing.
 */
package bytes;

import resource.Resource;

import util.Checks;

public class BytesResource implements Resource
{
    private final byte[] data;

    public BytesResource(byte[] bytes)
    {
        data = (byte[])Checks.checkNotNull(bytes);
    }

    @Override
    public byte[] get()
    {
        return data;
    }

    @Override
    public Class getResourceClass()
    {
        return byte[].class;
    }

    @Override
    public int size()
    {
        return data.length;
    }

    @Override
    public void recycle()
    {
    }
}
