/*
 * Process-wide registry that maps an interface key to an implementation class name and builds a
 * fresh instance by reflection on each lookup. init stores the application context and registers
 * the auth implementation under the "auth" key. It must run before findServiceImp can return
 * anything other than null.
 */
package com.sellatec.com.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.sellatec.com.base.api.IAuthService;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * ======================================================
 * 描述：服务入口
 * ======================================================
 */

public class SNSManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SNSManager sInstance;

    public static final String INTERFACE_AUTH = "auth";

    private static final String SERVICE_AUTH = "com.sellatec.com.aboard.AuthServiceImpl";

    private HashMap<String,String> mService = new HashMap<>();

    private Context mContext;

    private SNSManager(){}

    private Object createObj(String clzName){
        Class<?> cls = null;
        Object obj = null;
        ClassLoader classLoader= getClass().getClassLoader();
        try{
            cls = classLoader.loadClass(clzName);
            // Needs a public no-argument constructor; any of the caught reflection failures is
            // printed and the method returns null.
            obj = cls.getConstructor().newInstance();
        }catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return obj;
    }

    public static SNSManager getInstance(){
        if (sInstance == null){
            synchronized (SNSManager.class){
                if (sInstance == null){
                    sInstance = new SNSManager();
                }
            }
        }

        return sInstance;
    }

    public void addAuthInterfaceImp(String value){
        mService.put(INTERFACE_AUTH, value);
    }

    public <T> T findServiceImp(String interfaceName){
        String clzname = mService.get(interfaceName);
        if (TextUtils.isEmpty(clzname)){
            return null;
        }

        Object obj = createObj(clzname);
        // Only IAuthService instances are returned; a registered class that loads but does not
        // implement it yields null, as does an unregistered key.
        if (obj instanceof IAuthService){
            return (T)obj;
        }

        return null;
    }

    public Context getAppContext(){
        return mContext;
    }

    public void init(Context context){
        mContext = context;
        addAuthInterfaceImp(SERVICE_AUTH);
    }
}
