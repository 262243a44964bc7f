package com.zomato.commons.utils.serialization;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Turns a serializable object into bytes for storing, for instance in a BLOB column. */
public final class ObjectSerializer {
    private ObjectSerializer() {
    }

    /** Java serialization of the object; null gives null. */
    public static byte[] serialize(Serializable object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalArgumentException("Can't serialize " + object.getClass().getName(), e);
        }
    }
}
