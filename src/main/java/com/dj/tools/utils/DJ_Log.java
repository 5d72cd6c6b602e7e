/*
 * Writes Android log lines at debug, error, info and warning level, each prefixed with the calling
 * class, method, file and line number. Every public method checks the shared isDebug flag first,
 * so when it is false nothing is logged and no stack trace is taken. The prefix comes from
 * getDetailedInfo, which relies on getStackOffset to step past the frames of this class itself.
 */
package com.dj.tools.utils;

import android.util.Log;

/**   
* @Description: 日志
*/
public class DJ_Log {

    private static String TAG = "DJ";
    /**
     * Public and mutable, so any code can switch off all output of this class at run time.
     */
    public static boolean isDebug = true;

    public static void d(String content){
        if(isDebug){
        	Log.d(TAG, getDetailedInfo() + content);
        }
    }

    public static void d(String tag, String content){
        if(isDebug){
        	Log.d(tag, getDetailedInfo() + content);
        }
    }

    public static void e(String content){
        if(isDebug){
        	Log.e(TAG, getDetailedInfo() + content);
        }
    }

    public static void e(String tag, String content){
        if(isDebug){
        	Log.e(tag, getDetailedInfo() + content);
        }
    }

    // 拼接调用者所在的类、方法、文件及行号
    private static String getDetailedInfo() {
        int stackOffset;
        int builderLen;
        // Holds this thread's frames at the moment of the call, including those of getDetailedInfo
        // and of the public log method inside this class.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        stackOffset = getStackOffset(trace);
        // With a usable offset builderLen is 1, so only the single caller frame is printed; a zero
        // or negative length makes the loop below do nothing.
        if(stackOffset +1 > trace.length){
        	builderLen = trace.length - stackOffset - 1;
        }else{
        	builderLen = 1;
        }
        StringBuilder mbuilder = new StringBuilder();
        for(int i=builderLen; i>0;i--){
			int stack_index = i + stackOffset;
			if(stack_index < trace.length){
				StackTraceElement element = trace[stack_index];
				// Produces a prefix such as [MainActivity.onCreate(MainActivity.java:42)]: in
				// front of the message text.
				mbuilder.append("[").append(getSimpleClassName(element.getClassName())).append(".").append(element.getMethodName())
				.append("(").append(element.getFileName()).append(":").append(element.getLineNumber()).append(")").append("]").append(":");
			}
		}
        return mbuilder.toString();
    }

    private static String getSimpleClassName(String className){
    	// With no dot, lastIndexOf gives -1 and substring(0) returns the whole name.
    	int targetIndex = className.lastIndexOf(".");
    	return className.substring(targetIndex+1);
    }

    private static int getStackOffset(StackTraceElement[] trace) {
        // The search starts at index 2 to pass the stack-trace call's own frames. The first frame
        // from another class, at index i, yields i-1, so getDetailedInfo's index 1+offset lands
        // exactly on it. If every frame belongs to this class, -1 is returned and the frame at
        // index 0 is printed instead.
        for (int i = 2; i < trace.length; i++) {
            if (!trace[i].getClassName().equals(DJ_Log.class.getName())){
                return i-1;
            }
        }
        return -1;
    }

    public static void i(String content){
        if(isDebug){
        	Log.i(TAG, getDetailedInfo() + content);
        }
    }

    public static void i(String tag, String content){
        if(isDebug){
        	Log.i(tag, getDetailedInfo() + content);
        }
    }

    public static void w(String content){
        if(isDebug){
        	Log.w(TAG, getDetailedInfo() + content);
        }
    }

    public static void w(String tag, String content){
        if(isDebug){
        	Log.w(tag, getDetailedInfo() + content);
        }
    }
}
