/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import com.sap.ip.me.api.persist.app.EntityFactory;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;

/**
 * A transaction works on a copy of the committed store: a table of containers by key for each
 * class type. commit writes it back to the file.
 */
public class PersistenceManager {

    private final File file;
    private EntityFactory factory;
    private Hashtable store = new Hashtable();

    PersistenceManager(File file) {
        this.file = file;
    }

    public void registerEntityFactory(EntityFactory factory) {
        this.factory = factory;
    }

    public void beginTransaction(boolean readWrite) throws PersistenceException {
        store = new Hashtable();
        if (file.exists()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                store = (Hashtable) in.readObject();
                in.close();
            } catch (Exception e) {
                throw new PersistenceException("Cannot read the store " + file, e);
            }
        }
    }

    public void commit() throws PersistenceException {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(store);
            out.close();
        } catch (Exception e) {
            throw new PersistenceException("Cannot write the store " + file, e);
        }
    }

    public PersistenceManager getPersistedObjectFactory() {
        return this;
    }

    public PersistenceContainer createPersistedObject(ClassDescriptor classDescriptor, String key) {
        return new PersistenceContainer(classDescriptor.getClasstype(), key);
    }

    public void update(PersistableEntity entity, TreeOptionType option) throws PersistenceException {
        put(entity.getPersistedObject());
    }

    public void delete(PersistableEntity entity, TreeOptionType option) throws PersistenceException {
        remove(entity.getPersistedObject());
    }

    public PersistableEntity get(ClassDescriptor classDescriptor, String key) throws PersistenceException {
        PersistenceContainer container = (PersistenceContainer) table(classDescriptor.getClasstype()).get(key);
        if (container == null) {
            return null;
        }
        return factory.createEntity(container);
    }

    public MeIterator getAll(ClassDescriptor classDescriptor) throws PersistenceException {
        return entities(table(classDescriptor.getClasstype()).values());
    }

    /**
     * The containers of the query's class type that meet its condition, in its sort order.
     */
    public MeIterator get(Query query) throws PersistenceException {
        Vector found = new Vector();
        for (Iterator it = table(query.getClasstype()).values().iterator(); it.hasNext();) {
            PersistenceContainer container = (PersistenceContainer) it.next();
            if (query.getCondition().isMetBy(container)) {
                found.add(container);
            }
        }
        Collections.sort(found, query.getSortOrder());
        return entities(found);
    }

    private TreeMap table(String classtype) {
        TreeMap table = (TreeMap) store.get(classtype);
        if (table == null) {
            table = new TreeMap();
            store.put(classtype, table);
        }
        return table;
    }

    // The tree: the container and the containers that its values hold.
    private void put(PersistenceContainer container) {
        table(container.getClasstype()).put(container.getKey(), container);
        for (Iterator it = container.values.values().iterator(); it.hasNext();) {
            Object value = it.next();
            if (value instanceof PersistenceContainer) {
                put((PersistenceContainer) value);
            }
        }
    }

    private void remove(PersistenceContainer container) {
        table(container.getClasstype()).remove(container.getKey());
        for (Iterator it = container.values.values().iterator(); it.hasNext();) {
            Object value = it.next();
            if (value instanceof PersistenceContainer) {
                remove((PersistenceContainer) value);
            }
        }
    }

    private MeIterator entities(Collection containers) {
        final Vector entities = new Vector();
        for (Iterator it = containers.iterator(); it.hasNext();) {
            entities.add(factory.createEntity((PersistenceContainer) it.next()));
        }
        return new MeIterator() {
            private int next = 0;

            public boolean hasNext() {
                return next < entities.size();
            }

            public Object next() {
                return entities.elementAt(next++);
            }
        };
    }
}
