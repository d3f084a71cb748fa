/*
 * A static data-access layer over the SAP persistence API that stores cars and their licenses.
 * setupPersistenceRuntime must run first: it fills the shared static runtime, manager and master,
 * and opens the transaction that addEntity, writeEntity and deleteEntity then work inside. commit
 * ends that transaction and opens a fresh one on a new manager. writeExampleEntries adds ten rows
 * when no car is stored, keying cars "0", "1" and so on through idCount, which numberOfEntries
 * recomputes. readEntity turns query results into rows of strings.
 */
package daldelio.datafactory;

import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceManager;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.QueryRuntime;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.api.services.MeIterator;

import java.util.Vector;

import daldelio.Constants;

public class ReadWriteEntities
    implements
        Constants
{

    /**
     * Shared runtime, manager and master set by setupPersistenceRuntime. Every other method reads
     * them, so they stay null until it runs.
     */
    private static PersistenceRuntime              persistence;
    private static PersistenceManager               perManager;
    private static ExamplePackagePersistenceMaster master;
    /**
     * Next numeric car key. addEntity uses it and then increments it, and numberOfEntries resets
     * it from the stored keys.
     */
    private static int                             idCount;

    ///////////////////////////////////////////////////////////////////////////////////////
    //////////////                     Start Data Access Methods
    ///////////////////////////////////////////////////////////////////////////////////////

    public static void setupPersistenceRuntime()
    {
        // Any failure ends the process with status -1, since no other method can work without the
        // manager.
        try {
            persistence = PersistenceRuntime.getInstance();
	    master=new ExamplePackagePersistenceMaster();
	    // The master is registered with the runtime before the manager is fetched, and it also
	    // serves as the manager's entity factory.
	    persistence.registerPersistenceMaster(master);

            perManager = persistence.getPersistenceManager( VisibilityType.SEPARATED);
	    perManager.registerEntityFactory(master);
	    // Opens the transaction that later writes and deletes join until commit replaces it.
	    perManager.beginTransaction(true);

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error during startup");
            System.exit(-1);
        }

    }

    public static PersistableEntity createCarEntity(String name)
    {
        // The car's persisted key is the given name; addEntity passes the decimal string of
        // idCount.
        return new Car(perManager.getPersistedObjectFactory().createPersistedObject( ExamplePackagePersistenceMaster.P_CLASS_CAR, name));
    }

    public static PersistableEntity createLicenseEntity(String number)
    {
        // A license's persisted key is its number, so the same number given twice yields the same
        // key.
        return new License(perManager.getPersistedObjectFactory().createPersistedObject( ExamplePackagePersistenceMaster.P_CLASS_LICENSE, number));
    }

    public static void combineCarLicense(
        PersistableEntity    car,
        PersistableEntity license)
    {
	// These casts throw ClassCastException unless the arguments really are a Car and a License.
	License l=(License)license;
	Car c=(Car)car;
	c.setLicense(l);
    }

    public static void setCarAttributes(
        PersistableEntity car,
        String       make,
        String       model,
        String       engine,
        int          cyl,
        int          valves)
    {
	Car c=(Car) car;
	c.setValues(make,model,engine,cyl,valves);
    }
    
    public static void writeEntity(PersistableEntity obj)
    {
        // Null is skipped, which lets addEntity pass along a car or license it never created.
        if (obj != null) {
            try {
                perManager.update(obj, TreeOptionType.COMPLETE);
            } catch (PersistenceException e) {
                e.printStackTrace();
            }
        }
    }

    public static void addEntity(
        String make,
        String model,
        String engine,
        String cylinders,
        String valves,
        String lic)
    {
        PersistableEntity ecar = null;
        PersistableEntity elic = null;

        // An empty make or license creates no entity of that kind, and a null make or lic throws
        // NullPointerException.
        if (make.length() > 0) {
            // Post-increment: with idCount at 0 the car gets key "0" and idCount becomes 1.
            ecar = createCarEntity(Integer.toString(idCount++));
        }
        if (lic.length() > 0) {
            elic = createLicenseEntity(lic);
        }
        if (elic != null && ecar != null) {
            combineCarLicense(ecar, elic);
        }
        // Both counts are parsed even when no car is made, so they must be decimal integers or
        // NumberFormatException is thrown before anything is written.
        int cyl = Integer.parseInt(cylinders);
        int val = Integer.parseInt(valves);
        // With an empty make, ecar is null and only the license is written.
        if (ecar != null) {
            setCarAttributes(ecar, make, model, engine, cyl, val);
        }
        // The car is written before its license, each under the COMPLETE tree option.
        writeEntity(ecar);
        writeEntity(elic);
    }

    public static Vector readEntity(
        Vector retVector,
        int    index,
        int    sortIndex,
	boolean sort_ascending,
        String obj,
	boolean all)
    {
        Vector found_entities = null;
	int count=0;

        try {
            if (perManager != null) {
                MeIterator entities=null;
                QueryRuntime queryRuntime = QueryRuntime.getInstance();
                SortOrder sortOrder = null;
		SortOrder sortOrders[]=new SortOrder[2];
                Condition cond = null;
                Query query = null;
                // The filter condition always applies to the first attribute of the car class
                // descriptor.
                ClassDescriptor cdes =
                    master.getClassDescriptor(Car.CLASSTYPE);
                AttributeDescriptor attDesc = cdes.getAttributeDescriptor(0);

		
                // A negative index matches every car whose first attribute is greater than the
                // empty string; otherwise obj is used as a STARTS_WITH prefix.
                if (index < 0) {
                    cond =
                        queryRuntime.createCondition(
                            attDesc,
                            RelationalOperatorType.GREATER_THAN,
                            "");
                } else {
                    cond =
                        queryRuntime.createCondition(
                            attDesc,
                            RelationalOperatorType.STARTS_WITH,
                            obj);
                }
                // Primary sort is on CAR_ATTRIBS[sortIndex] in the requested direction, with ties
                // broken ascending on the next attribute, so sortIndex+1 must still be a valid
                // index.
                sortOrders[0] =
                    queryRuntime.createSortOrder(ExamplePackagePersistenceMaster.CAR_ATTRIBS[sortIndex], sort_ascending);
		sortOrders[1] =
		    queryRuntime.createSortOrder(ExamplePackagePersistenceMaster.CAR_ATTRIBS[sortIndex+1], true);
		sortOrder = queryRuntime.createSortOrder(sortOrders);
                query = queryRuntime.createQuery(cdes.getClasstype(), cond, sortOrder);
                entities = perManager.get(query);

                // print the result
                while (entities.hasNext()) {

                    // Each car becomes a seven-element row in this order: key, make, model,
                    // license, engine, cylinders, valves.
                    Car entity = (Car)(entities.next());

                    found_entities = new Vector();

                    found_entities.addElement(entity.toString());
                    found_entities.addElement(entity.makeToString());
                    found_entities.addElement(entity.modelToString());
                    found_entities.addElement(entity.licToString());
                    found_entities.addElement(entity.engineToString());
                    found_entities.addElement(entity.cylToString());
                    found_entities.addElement(entity.valveToString());
                    // console message for test
                    System.err.println(
                        "got car: "
                            + entity.toString()
                            + " : "
                            + entity.makeToString());
		    
		    count++;
                    // retVector is filled in place and also returned, and any rows already in it
                    // stay.
                    retVector.add(found_entities);
                }
		// With all set, every stored license is appended as well, including those already shown
		// beside a car.
		if(all){
		    entities = perManager.getAll(ExamplePackagePersistenceMaster.P_CLASS_LICENSE);
		    while(entities.hasNext()){
			License entity = (License)(entities.next());
			System.err.println("got license: "+entity);
			
			found_entities = new Vector();
			
			// Six blanks pad the row; the license number goes into the license column.
			found_entities.addElement(" ");
			found_entities.addElement(" ");
			found_entities.addElement(" ");
			found_entities.addElement(" ");
			found_entities.addElement(" ");
			found_entities.addElement(" ");
			// insertElementAt shifts later blanks right, so the row has seven elements like a car
			// row; I_LICENSE must lie from 0 to 6.
			found_entities.insertElementAt(entity.toString(), I_LICENSE);

			count++;
			retVector.add(found_entities);
		    }
		}
            }
	    else
		System.out.println(" perManager is null");

        } catch (PersistenceException e) {
            // On a persistence error, the rows gathered so far are still returned; with no
            // manager, retVector comes back unchanged.
            e.printStackTrace();
        }

        return retVector;
    }

    public static void deleteEntity(String obj)
    {
        if (obj != null) {
            try {
                // Looks the car up by its key through the car class descriptor, then deletes it
                // with the COMPLETE tree option.
                PersistableEntity toDel =
                    perManager.get(master.getClassDescriptor(Car.CLASSTYPE), obj);
                perManager.delete(toDel, TreeOptionType.COMPLETE);
            } catch (PersistenceException e) {
                e.printStackTrace();
            }
        }
    }

    public static void commit()
    {

	try{
	    // A failed commit is only reported, and the second block still runs.
	    perManager.commit();
	}catch(PersistenceException e){
	    System.out.println("Data can not be stored");
	    e.printStackTrace();
	}
	try{
	    // A new manager and transaction replace the old ones, so later calls work in a fresh
	    // transaction; the entity factory is registered again, as in setup.
	    perManager=persistence.getPersistenceManager(VisibilityType.SEPARATED);
	    perManager.registerEntityFactory(master);
	    perManager.beginTransaction(true);
	}catch(PersistenceException e){
	    System.out.println("Persistence Manager cannot be started");
	    e.printStackTrace();
	}

    }

    
    public static void writeExampleEntries()
    {
	
	// numberOfEntries also resets idCount, so this must run after setup and before any addEntity.
	int count= numberOfEntries();

	// Data is added only when no car is stored. The Passat row has an empty license, so its car is
	// written without one.
	if(count==0)
	    {	
		// Forces keys to start at "0", so the ten cars get keys "0" to "9".
		idCount = 0;		
		addEntity("BMW" , "540", "Gasoline", "8", "2", "HD-JD1234");
		addEntity("BMW" , "320", "Gasoline", "6", "2", "HD-JM2345");
		addEntity("VW" , "Passat", "Diesel", "4", "2", "");
		addEntity("Opel" , "Vectra", "Diesel", "4", "4", "HD-JL3456");
		addEntity("Toyota" , "Camry", "Diesel", "4", "2", "BRA-XX456");
		addEntity("Mazda" , "6", "Gasoline", "4", "2", "SFA-BA456");
		addEntity("Renault" , "Megane", "Diesel", "4", "2", "F-ME1256");
		addEntity("Renault" , "Scenic", "Gasoline", "4", "2", "F-SC 5478");
		addEntity("Ford" , "Mondeo", "Gasoline", "6", "2", "K-MO 1239");
		addEntity("Peugeot" , "307", "Gasoline", "4", "2", "AA-X 139");
	    }
    }

    
///////////////////////////////////////////////////////////////////////////////////////
//////////////                Start Utility Methods
///////////////////////////////////////////////////////////////////////////////////////
    // Counts the stored cars and sets idCount to one above the highest car id.
    private static int numberOfEntries()
    {
	// Starting at -1 leaves idCount at 0 after the final increment when no car exists; stored keys
	// 0 to 9 give 10.
	idCount=-1;
	MeIterator entities=null;
	int count=0;
	try{
	    
	    entities = perManager.getAll(master.getClassDescriptor(Car.CLASSTYPE));
	    while (entities.hasNext()) {
		count++;
		Car entity = (Car) entities.next();
		// Car keys must be decimal integers, or the NumberFormatException escapes, since only
		// PersistenceException is caught.
		int id = Integer.parseInt(entity.toString());
		if (id > idCount)
		    idCount = id;
	    }
	    idCount++;
	}catch(PersistenceException e){
	    //TODO: write to log
	}
	return count;
    }

}
