-- The bundled database (build/prepare.sh turns it into src/main/assets/database.db): the tables and
-- columns DataAccess reads, with the rows the screens start from.
CREATE TABLE apps (id INTEGER PRIMARY KEY, image TEXT, name_full TEXT, name_sort TEXT, package TEXT, status TEXT, update_on TEXT);
CREATE TABLE topic (topic_id INTEGER PRIMARY KEY, name TEXT, position INTEGER, status INTEGER, update_on TEXT);
CREATE TABLE topics (topics_id INTEGER PRIMARY KEY, topic_id INTEGER, title TEXT, position INTEGER, status INTEGER, update_on TEXT);
CREATE TABLE content (content_id INTEGER PRIMARY KEY, keys TEXT);
CREATE TABLE pages (page_id INTEGER PRIMARY KEY, topics_id INTEGER, position INTEGER, content TEXT, content_id INTEGER, status INTEGER, update_on TEXT);
CREATE TABLE quiz (id INTEGER PRIMARY KEY, question TEXT, option_a TEXT, option_b TEXT, option_c TEXT, option_d TEXT, answer TEXT, hint TEXT, status INTEGER, update_on TEXT);
CREATE TABLE rating (id INTEGER PRIMARY KEY, application_id TEXT, is_rating INTEGER, day_after INTEGER, rating_time TEXT, status INTEGER, update_on TEXT);
CREATE TABLE setting (id INTEGER PRIMARY KEY, notification INTEGER, sound INTEGER, quiz1 INTEGER, quiz1_name TEXT, quiz1_time TEXT, quiz2 INTEGER, quiz2_name TEXT, quiz2_time TEXT, status INTEGER, update_on TEXT);
CREATE TABLE version (id INTEGER PRIMARY KEY, application_id TEXT, name TEXT, code TEXT, title TEXT, message TEXT, status TEXT, update_on TEXT);

INSERT INTO apps VALUES
 (1, 'android.resource://com.coding.dmr.c/mipmap/ic_launcher', 'Coding Quiz', 'Quiz', 'com.coding.dmr.c', '1', '2026-01-01'),
 (2, 'android.resource://com.coding.dmr.c/mipmap/ic_launcher', 'Kotlin Tutorials', 'Kotlin', 'org.example.kotlin.tutorials', '1', '2026-01-01'),
 (3, 'android.resource://com.coding.dmr.c/mipmap/ic_launcher', 'Retired App', 'Retired', 'org.example.retired', '0', '2026-01-01');

INSERT INTO topic VALUES
 (1, 'Java Basics', 1, 1, '2026-01-01'),
 (2, 'Object Oriented Java', 3, 1, '2026-01-01'),
 (3, 'Java Collections', 2, 1, '2026-01-01'),
 (4, 'Applets', 4, 0, '2026-01-01');

INSERT INTO topics VALUES
 (1, 1, 'Introduction', 1, 1, '2026-01-01'),
 (2, 1, 'Variables', 3, 1, '2026-01-01'),
 (3, 1, 'Operators', 2, 1, '2026-01-01'),
 (4, 1, 'Old Notes', 4, 0, '2026-01-01'),
 (5, 2, 'Classes', 1, 1, '2026-01-01'),
 (6, 3, 'Lists', 1, 1, '2026-01-01');

INSERT INTO content VALUES (1, 'H1'), (2, 'H2'), (3, 'H3'), (4, 'H4'), (5, 'PARAGRAPH'), (6, 'IMAGE'), (7, 'CODE');

INSERT INTO pages VALUES
 (1, 1, 1, 'Introduction to Java', 1, 1, '2026-01-01'),
 (2, 1, 2, 'Java is a class-based language that runs on the Java Virtual Machine.', 5, 1, '2026-01-01'),
 (3, 1, 3, 'Your first program', 2, 1, '2026-01-01'),
 (4, 1, 4, 'public class Hello {
    public static void main(String[] args) {
        System.out.println("Hello, World!");
    }
}', 7, 1, '2026-01-01'),
 (5, 1, 5, 'Compiling', 3, 1, '2026-01-01'),
 (6, 1, 6, 'javac turns Hello.java into Hello.class, which holds bytecode.', 5, 1, '2026-01-01'),
 (7, 1, 7, 'Running', 4, 1, '2026-01-01'),
 (8, 1, 8, 'Source code, then bytecode, then the JVM', 6, 1, '2026-01-01'),
 (9, 1, 9, 'The java command starts the JVM, which loads the class and calls main.', 5, 1, '2026-01-01'),
 (10, 1, 10, 'java Hello', 7, 1, '2026-01-01'),
 (11, 1, 11, 'Comments', 2, 1, '2026-01-01'),
 (12, 1, 12, 'A comment starts with // and runs to the end of the line.', 5, 1, '2026-01-01'),
 (13, 2, 1, 'Variables', 1, 1, '2026-01-01'),
 (14, 2, 2, 'A variable has a type and a name.', 5, 1, '2026-01-01'),
 (15, 2, 3, 'int count = 10;', 7, 1, '2026-01-01'),
 (16, 3, 1, 'Operators', 1, 1, '2026-01-01'),
 (17, 3, 2, 'Java has arithmetic, comparison and logical operators.', 5, 1, '2026-01-01'),
 (18, 5, 1, 'Classes', 1, 1, '2026-01-01'),
 (19, 5, 2, 'A class describes the fields and methods of its objects.', 5, 1, '2026-01-01'),
 (20, 6, 1, 'Lists', 1, 1, '2026-01-01'),
 (21, 6, 2, 'List<String> names = new ArrayList<>();', 7, 1, '2026-01-01');

INSERT INTO quiz VALUES
 (1, 'Which keyword declares a class in Java?', 'class', 'struct', 'object', 'type', 'A', '', 1, '2026-01-01'),
 (2, 'Which method starts a Java program?', 'start', 'run', 'main', 'init', 'C', '', 1, '2026-01-01'),
 (3, 'What is the size of an int in Java?', '16 bits', '32 bits', '64 bits', '8 bits', 'B', '', 1, '2026-01-01'),
 (4, 'Which of these is not a primitive type?', 'boolean', 'char', 'double', 'String', 'D', '', 1, '2026-01-01'),
 (5, 'Which operator compares two values for equality?', '=', '==', ':=', '===', 'B', '', 1, '2026-01-01'),
 (6, 'Which keyword makes a field shared by all objects of a class?', 'final', 'const', 'static', 'shared', 'C', '', 1, '2026-01-01'),
 (7, 'Which collection keeps no duplicate elements?', 'Set', 'List', 'Queue', '', 'A', '', 1, '2026-01-01'),
 (8, 'What does javac produce?', 'Machine code', 'Bytecode', 'Source code', 'A jar signature', 'B', '', 1, '2026-01-01'),
 (9, 'Which keyword is used to inherit from a class?', 'implements', 'inherits', 'extends', 'super', 'C', '', 1, '2026-01-01'),
 (10, 'Which exception is thrown by dividing an int by zero?', 'ArithmeticException', 'NullPointerException', 'IOException', 'NumberFormatException', 'A', '', 1, '2026-01-01'),
 (11, 'What is the default value of a boolean field?', 'true', 'null', '0', 'false', 'D', '', 1, '2026-01-01'),
 (12, 'Which access modifier allows access only inside the class?', 'public', 'private', 'protected', 'package', 'B', '', 1, '2026-01-01'),
 (13, 'Which loop always runs its body at least once?', 'for', 'while', 'do-while', 'for-each', 'C', '', 1, '2026-01-01'),
 (14, 'Which class is the parent of every class?', 'Object', 'Class', 'Base', 'Root', 'A', '', 1, '2026-01-01'),
 (15, 'Which keyword stops a loop at once?', 'exit', 'stop', 'return', 'break', 'D', '', 1, '2026-01-01'),
 (16, 'Which type holds a single character?', 'String', 'char', 'byte', 'short', 'B', '', 1, '2026-01-01'),
 (17, 'Which version of Java added applets?', '1.0', '5', '8', '11', 'A', '', 0, '2026-01-01');

INSERT INTO rating VALUES (1, 'com.coding.dmr.c', 0, 3, '2026-01-01 00:00:00', 1, '2026-01-01');

INSERT INTO setting VALUES (1, 1, 1, 1, 'Morning', '9:0', 0, 'Evening', '21:30', 1, '2026-01-01');

INSERT INTO version VALUES (1, 'com.coding.dmr.c', 'Coding Quiz', '1', '', '', '1', '2026-01-01');
