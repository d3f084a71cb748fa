package daldelio.datafactory;

import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistenceContainer;

import daldelio.Constants;

public class Car implements PersistableEntity
{

    /**
     * Stored containers are matched to Car by this text. Changing it hides the cars already
     * stored.
     */
    static final String CLASSTYPE = "Car-Query" ;

    private final PersistenceContainer obj ;

    /**
     * Package-private like License; the container's key is the car id.
     */
    Car(PersistenceContainer obj)
    {
	this.obj= obj;
    }

    public PersistenceContainer getPersistedObject(){
	return obj;
    }

    public String getEntityKey(){
	return obj.getKey();
    }

    public String getClasstype(){
	return CLASSTYPE;
    }

    /**
     * The order follows CAR_ATTRIBS. Cylinders and valves are stored as Integer, so their string
     * helpers give decimal text.
     */
    public void setValues(String make, String model, String engine, int cyl, int valves){
	obj.setAttributeValue(ExamplePackagePersistenceMaster.CAR_ATTRIBS[0], make);
	obj.setAttributeValue(ExamplePackagePersistenceMaster.CAR_ATTRIBS[1], model);
	obj.setAttributeValue(ExamplePackagePersistenceMaster.CAR_ATTRIBS[2], engine);
	obj.setAttributeValue(ExamplePackagePersistenceMaster.CAR_ATTRIBS[3], Integer.valueOf(cyl));
	obj.setAttributeValue(ExamplePackagePersistenceMaster.CAR_ATTRIBS[4], Integer.valueOf(valves));
    }

    /**
     * The license's container is kept as a value, so a COMPLETE update or delete reaches it.
     */
    public void setLicense(License license){
	// The license must not be null, since its container is read here.
	obj.setAttributeValue(ExamplePackagePersistenceMaster.LICENSE_ATTRIB, license.getPersistedObject());
    }

    /**
     * The car id is the key, so this prints it.
     */
    public String toString(){
	return obj.getKey();
    }

    public String makeToString(){
	return valueToString(0);
    }

    public String modelToString(){
	return valueToString(1);
    }

    public String engineToString(){
	return valueToString(2);
    }

    public String cylToString(){
	return valueToString(3);
    }

    public String valveToString(){
	return valueToString(4);
    }

    /**
     * The license number, or NOT_REGISTERED for a car without a license.
     */
    public String licToString(){
	// The cast assumes this attribute holds a container or nothing.
	PersistenceContainer lic = (PersistenceContainer) obj.getAttributeValue(ExamplePackagePersistenceMaster.LICENSE_ATTRIB);
	if (lic == null)
	    return Constants.NOT_REGISTERED;
	return lic.getKey();
    }

    private String valueToString(int attrib){
	// A value that was never set reads as the text "null", not as null.
	return String.valueOf(obj.getAttributeValue(ExamplePackagePersistenceMaster.CAR_ATTRIBS[attrib]));
    }
}
