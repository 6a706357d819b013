package Modelo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

//Abre y cierra la conexión con la base de datos MariaDB de esta máquina
public class ConexionJDBC {

    //Datos de la conexión (los crea monedas.sql)
    private static final String URL = "jdbc:mariadb://localhost:3306/conversor";
    private static final String USUARIO = "conversor";
    private static final String CLAVE = "conversor";

    //Si no puede conectar lanza la SQLException, que trata quien llama
    public Connection conectarBD() throws SQLException {
        return DriverManager.getConnection(URL, USUARIO, CLAVE);
    }

    //Con conn null (no llegó a conectar) no hay nada que cerrar
    public void desconectarBD(Connection conn) {
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            System.out.println("Error al desconectar: " + e.getMessage());
        }
    }
}
