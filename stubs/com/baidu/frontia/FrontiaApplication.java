// Stand-in for the Baidu push SDK (outside code): the application base class it asks for.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
