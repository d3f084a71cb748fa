/*
 * Wraps a PersistenceContainer as a PersistableEntity with the fixed class type "License-Query".
 * The container's key serves both as the entity key and as the string form.
 */
package daldelio.datafactory;

import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistenceContainer;

public class License implements PersistableEntity
{

    static final String CLASSTYPE = "License-Query" ;

    private final PersistenceContainer obj ;


    /**
     * Method getPersistedObject.
     * @return PersistenceContainer
     */

    public PersistenceContainer getPersistedObject(){
	return obj;
    }

    /**
     * Package-private, so licenses are built inside this package, as ReadWriteEntities does from a
     * newly created persisted object.
     */
    License(PersistenceContainer obj)
    {
	this.obj= obj;
    }

    
    /**
     * Method getEntityKey.
     * @return String
     */

    public String getEntityKey(){
	return obj.getKey();
    }


    /**
     * Method getClasstype.
     * @return String
     */

    public String getClasstype(){
	return CLASSTYPE;
    }

    public String toString(){
	return obj.getKey();
    }
}
