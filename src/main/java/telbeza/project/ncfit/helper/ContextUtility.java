/*
 * Keeps one process-wide Context in a static field so helpers without a Context of their own can
 * reach it. SetContext must run first, or both getters throw IllegalStateException.
 */
package telbeza.project.ncfit.helper;

import android.content.Context;

public class ContextUtility{

	protected static Context sContext;

	public static void SetContext(Context context){
		sContext = context;
	}
	
	public static Context GetContext() throws IllegalStateException{
		
		if (null == sContext){
			throw new IllegalStateException ("You must call .SetContext() from your Application's onCreate()");
		}
		return sContext;
	}
	
	public static Context GetApplicationContext() throws IllegalStateException{
		
		if (null == sContext){
			throw new IllegalStateException ("You must call .SetContext() from your Application's onCreate()");
		}
		// Returns the stored context's application context, not the stored context itself.
		return sContext.getApplicationContext();
	}
    

}
