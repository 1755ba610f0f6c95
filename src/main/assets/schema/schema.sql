CREATE TABLE last_login_true(uid INTEGER, sid TEXT, surl0 TEXT, surl1 TEXT, surl2 TEXT, sn TEXT, account TEXT, pwd TEXT, bind INTEGER, loginServerName TEXT, serverid INTEGER);
