/*
 * Stores and reads typed values in one private SharedPreferences file named by FILE_NAME, and
 * lists the key names the app uses with it. put picks the editor method from the value's runtime
 * type, get picks the getter from the default value's type, and remove deletes a key. put and
 * remove both save through SharedPreferencesCompat.apply. A value must be read with a default of
 * the same type it was written with.
 */
package com.tordenex.bus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PreferencesUtils
{
	/**
	 * Every method here opens this same file, so all keys share one namespace.
	 */
	public static final String FILE_NAME = "gsmccdatacalss";
	public static final boolean FILE_NAMES = false;
	public static final String Longitude ="longitude";
	public static final String Latitude ="latitude";
	public static final String Address ="address";
	public static final String Model ="model";
	public static final String Remark ="Remark";

	//公交
	public static final String Bus_type="bus_type";
	public static final String IsGrey="isGrey";//APP是否变灰色
	public static final String Apptext ="production";

	//是否登陆成功
	public static final String LoginSate="loginsate";
	//权益介绍链接
	public static final String Equity_url="equity_url";
	//权益图片链接
	public static final String Equity_img="equity_img";
	//权益文字内容
	public static final String Equity_text="equity_text";
	//登陆成功的手机号
	public static final String Longin_moble ="longin_moble";
	//登陆成功的token
	public static final String Token="token";
	public static final String Citycode="citycode";

	public static final String Access_token ="access_token";
	//刷新key
	public static final String Refresh_token="refresh_token";
	//用户过期时间
	public static final String User_time="user_time";
	//权限
	public static final String Authority="authority";
	//状态码
	public static final String ResultCode="resultCode";
	public static final String User_cardno="user_cardno";
	public static final String User_payno="user_payno";
	//语音播报开关
	public static final boolean VoiceSate=false;
	//码量刷明细类型
		  public static final String Code_type="code_type";
		  //备注
		  public static final String DetailsRejq="DetailsRejq";
		  //存量
		  public static final String DetailsBqty="DetailsBqty";
		  //余额
		  public static final String DetailsQty="DetailsQty";
	public static final String User_moble="user_moble";
	public static final String User_isAuth="User_isAuth";
	//部门ID
	public static final String PnoId="PnoId";
	//用户ID
	public static final String Member_Id="member_id";
	//部门名称
	public static final String DeptName="deptname";
	//昵称
	public static final String Nickname="nickname";
	//已有权限判断
	public static final String Perms="perms";
	//储存最新的强制升级版本号
	public static final String Verion="verion";
	//是否需要弹出社保公积金通知
	public static final String Popwindow="popwindow";
    public static final String Autpop="autpop";

    //原生页面跳转标记
	public static final String NativeHistory="nativeHistory";
	//“不在提醒”按钮标记
	public static final String Dont_Show="dont_show";
	public static final String WebAddress="webaddress";
    //公积金项目编码
    public static final String ProjectId="projectId";
	//公交提示语
public static final String Bus_reminder="bus_reminder";
	//公积金提示语ID
	public static final String LstkLot="LstkLot";
	//天气情况
	public static final String Weather="weather";
	/**
	 * 保存数据，按值的类型写入，其他类型以toString()保存
	 */

	public static void put(Context context, String key,Object object)
	{
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// A null object matches no branch and reaches toString in the else case, which throws
		// NullPointerException.
		if (object instanceof String)
		{
			editor.putString(key,(String)object);
		} else if (object instanceof Integer) {
			editor.putInt(key,(Integer)object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key,(Boolean)object);
		} else if (object instanceof Float) {
			editor.putFloat(key,(Float)object);
		} else if (object instanceof Long) {
			editor.putLong(key,(Long)object);
		} else {
			// Other types such as Double are saved as text: 2.5d becomes "2.5" and can only be
			// read back with a String default.
			editor.putString(key,object.toString());
		}
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 获取保存的数据（注：提供默认值是很有必要的）
	 * @param defaultObject 返回一个默认值，如果获取不到想要的值
	 */
	public static Object get(Context context, String key, Object defaultObject)
	{
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		// The default's type selects the getter: get(ctx, key, 0) calls getInt, and a value stored
		// under that key as another type makes the getter throw ClassCastException.
		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		} else {
			// A null default, or one of a type not listed above, returns null without reading the
			// file.
			return null;
		}
	}

	/**
	 * 移除某个key值已经对应的值
	 */
	public static void remove(Context context, String key)
	{
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Removing a key that is not present leaves the stored values unchanged.
		editor.remove(key);
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
	 *
	 */
	public static class SharedPreferencesCompat {   
	    /**
	     * Looked up once when the class loads; null means Editor has no public apply method.
	     */
	    private static final Method sApplyMethod = findApplyMethod();   

	    private SharedPreferencesCompat() {
	    }
	       
	    @SuppressWarnings({ "unchecked", "rawtypes" })   
	    private static Method findApplyMethod() {   
	        try {   
	            Class cls = SharedPreferences.Editor.class;   
	            return cls.getMethod("apply");   
	        } catch (NoSuchMethodException e) {   
	        }   
	           
	        return null;   
	    }   
	       
	    /**
	     * Uses apply when it was found, which updates the in-memory values at once and writes to
	     * disk in the background. If apply is missing or invoking it throws one of the caught
	     * exceptions, commit writes synchronously instead.
	     */
	    public static void apply(SharedPreferences.Editor editor) {   
	        try {   
	            if (sApplyMethod != null) {   
	                sApplyMethod.invoke(editor);   
	                return;   
	            }   
	        } catch (IllegalArgumentException e) {   
	        } catch (IllegalAccessException e) {   
	        } catch (InvocationTargetException e) {   
	        }   
	        editor.commit();   
	    }   
	}
}
