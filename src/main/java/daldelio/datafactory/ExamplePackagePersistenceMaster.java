package daldelio.datafactory;

import com.sap.ip.me.api.persist.app.EntityFactory;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistenceContainer;
import com.sap.ip.me.api.persist.core.PersistenceMaster;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;

/**
 * Describes the two class types of this package and wraps loaded containers in Car or License.
 */
public class ExamplePackagePersistenceMaster implements PersistenceMaster, EntityFactory
{

    /**
     * The car's attributes in column order: make, model, engine, cylinders, valves.
     */
    public static final AttributeDescriptor[] CAR_ATTRIBS = {
	new AttributeDescriptor("make"),
	new AttributeDescriptor("model"),
	new AttributeDescriptor("engine"),
	new AttributeDescriptor("cylinders"),
	new AttributeDescriptor("valves")
    };

    /**
     * Holds the container of the car's license, if it has one.
     */
    static final AttributeDescriptor LICENSE_ATTRIB = new AttributeDescriptor("license");

    /**
     * LICENSE_ATTRIB is not in this list, so index-based access reaches only the five car
     * attributes.
     */
    public static final ClassDescriptor P_CLASS_CAR = new ClassDescriptor(Car.CLASSTYPE, CAR_ATTRIBS);
    /**
     * No attributes: a licence is only its key, which licToString shows as the number.
     */
    public static final ClassDescriptor P_CLASS_LICENSE = new ClassDescriptor(License.CLASSTYPE, new AttributeDescriptor[0]);

    /**
     * Method getClassDescriptor.
     * @return ClassDescriptor, or null for an unknown class type
     */
    public ClassDescriptor getClassDescriptor(String classtype){
	// Both tests run. If the two class types were equal, License would win.
	ClassDescriptor cdes = null;
	if (Car.CLASSTYPE.equals(classtype))
	    cdes = P_CLASS_CAR;
	if (License.CLASSTYPE.equals(classtype))
	    cdes = P_CLASS_LICENSE;
	return cdes;
    }

    /**
     * Method createEntity.
     * @return PersistableEntity
     */
    public PersistableEntity createEntity(PersistenceContainer obj){
	// Any class type other than Car's becomes a License, unknown ones included.
	if (Car.CLASSTYPE.equals(obj.getClasstype()))
	    return new Car(obj);
	return new License(obj);
    }
}
